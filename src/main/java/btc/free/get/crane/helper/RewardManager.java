/*
 * Computes a per-action reward in BTC from the current user's balance, shrinking it as the balance
 * nears Constants.minPayoutBtc. reward and getConstReward read the balance from App, delegate to
 * countReward, and log the amount. The const variant replaces the random part with half its range,
 * so it returns the same value for the same balance.
 */
package btc.free.get.crane.helper;

import android.util.Log;

import btc.free.get.crane.App;

import java.util.Random;

public class RewardManager {
    private static Random random = new Random();

    private static int baseReward = 100;
    private static int rewardRange = 100;

    public static double reward() {
        final double reward = countReward(App.getCurrentUser().getBalance());
        logReward(reward);
        return reward;
    }

    public static double getConstReward() {
        final double reward = countReward(App.getCurrentUser().getBalance(), true);
        logReward(reward);
        return reward;
    }

    public static double countReward(double balance) {
        return countReward(balance, false);
    }

    public static double countReward(double balance, boolean isConst) {
        // A zero balance gets a fixed 1000 × satoshiToBtc, checked before any tier.
        if (balance == 0) {
            return Constants.satoshiToBtc * 1000;
        }

        final double delta = Constants.minPayoutBtc - balance;
        double reward;

        // Tiers by distance to the payout, in satoshiToBtc units: under 100 gives nothing, under
        // 10000 gives 1 or 2, under 30000 gives 1 to 5.
        if (delta < Constants.satoshiToBtc * 100) {
            reward = 0;
        } else if (delta < Constants.satoshiToBtc * 10000) {
            reward = Constants.satoshiToBtc * (random.nextInt(2) + 1);
        } else if (delta < Constants.satoshiToBtc * 30000) {
            reward = Constants.satoshiToBtc * (random.nextInt(5) + 1);
        } else if (balance < Constants.minPayoutBtc/2.0) {
            reward = (baseReward + (isConst ? rewardRange/2 : random.nextInt(rewardRange))) * Constants.satoshiToBtc;
        } else {
            // the closer the balance is to the payout, the smaller the reward
            double range = Constants.minPayoutBtc/2.0 + Constants.minPayoutBtc/4.0;
            int multFactor = 2;
            // Each pass adds half the previous step and doubles multFactor. Example: a balance at
            // 0.8 of the payout passes once (0.75 to 0.875), giving multFactor 4 and 25 plus
            // random 0..24 units, or 25 + 12 = 37 in const mode by integer division.
            while (balance > range) {
                range += Constants.minPayoutBtc/(multFactor * 4);
                multFactor *= 2;
            }

            reward = (baseReward/multFactor + (isConst ? rewardRange / (multFactor*2) : random.nextInt(rewardRange / multFactor))) * Constants.satoshiToBtc;
        }

        return reward;
    }


    private static void logReward(double reward) {
        // Multiplies the BTC amount by 100,000,000 to print it in satoshi.
        Log.d("Reward", "Reward : " + reward * 100 * 1000 * 1000 + " Satoshi");
    }
}
