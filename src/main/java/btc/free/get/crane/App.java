package btc.free.get.crane;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.NotificationReceiver;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.model.User;
import btc.free.get.crane.rest.RestClient;
import btc.free.get.crane.rest.body.PullBalanceBody;
import btc.free.get.crane.rest.body.PushBalanceBody;
import btc.free.get.crane.rest.body.PushPromocodeBody;
import btc.free.get.crane.rest.body.PushTimeBalance;
import btc.free.get.crane.rest.response.BalanceResponse;

import code.junker.JCoder;
import code.junker.JunkProvider;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Random;

import rateusdialoghelper.RateDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import serverconfig.great.app.serverconfig.LibConfigs;

import solution.great.lib.GreatSolution;

public class App extends MultiDexApplication {
    private static Context appContext;
    private static Handler uiHandler;
    private static User currentUser;

    private static RestClient restClient;



    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        appContext = getApplicationContext();
        uiHandler = new Handler();

        UIHelper.init(appContext);
        initSolution();
        JunkProvider.f();
        RateDialogHelper.onNewSession(appContext);
        maybeClearCurrentUser();
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Constants.TIME_NOTIFICATION,
                Constants.TIME_NOTIFICATION, PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class), 0));

        restClient = new RestClient();
        pullUserBalance();
    }

    public static void pullUserBalance() {
        Log.d("", "Pull balance token:" + App.getCurrentUser().token);
        if (App.getCurrentUser().token == null || App.getCurrentUser().token.length() == 0) {
            return;
        }

        final PullBalanceBody body = new PullBalanceBody(App.appContext.getPackageName(),
                App.getCurrentUser().token);

        Call<BalanceResponse> call  = App.getRestClient().getServerService().getBalance(body);
        call.enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                BalanceResponse balance = response.body();
                if (balance == null || balance.result == null) {
                    return;
                }
                Log.d("", "" + balance.result.money + " spin: " + balance.result.spins);
                Log.d("", "Pull Ok time_balance_1: " + balance.result.time_balance_1 + " time_balance_2: " + balance.result.time_balance_2);
                App.getCurrentUser().setBalance(balance.result.money);
                App.getCurrentUser().setSpinCount(balance.result.spins);
                try {
                    App.getCurrentUser().lastTimeAd_1 = Long.parseLong(balance.result.time_balance_1);
                } catch (NumberFormatException nfe) {
                   App.getCurrentUser().lastTimeAd_1 = 0;
                }

                try {
                    App.getCurrentUser().lastTimeAd_2= Long.parseLong(balance.result.time_balance_2);
                } catch (NumberFormatException nfe) {
                   App.getCurrentUser().lastTimeAd_2 = 0;
                }
                App.getCurrentUser().refCodeApplied = balance.result.applied_promocode;
                App.getCurrentUser().myReferrer = balance.result.promocode;
                App.getCurrentUser().save();
                Log.d("", "pulledAppliedPromocode : " + App.getCurrentUser().myReferrer);

            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                Log.d("", "Pull Fail" + t.toString());
            }
        });
    }

    public static void pushUserBalance() {
        final PushBalanceBody body = new PushBalanceBody(App.appContext.getPackageName(),
                App.getCurrentUser().token, App.getCurrentUser().getBalanceBTC(), App.getCurrentUser().getSpinCount());

        Call<Void> call  = App.getRestClient().getServerService().setBalance(body);
        Log.d("", "Push balance");
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("", "Push success");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("", "Push Fail" + t.toString());
            }
        });
    }

    public static void pushTimeBalance(boolean timerOne) {
        Call<Void> call;

        if (timerOne) {
            call = App.getRestClient().getServerService().setTimeBalanceOne(new PushTimeBalance(App.appContext.getPackageName(),
                    App.getCurrentUser().token, App.getCurrentUser().lastTimeAd_1 + ""));
        } else {
            call = App.getRestClient().getServerService().setTimeBalanceTwo(new PushTimeBalance(App.appContext.getPackageName(),
                    App.getCurrentUser().token, App.getCurrentUser().lastTimeAd_2 + ""));
        }

        Log.d("", "PushTime balance, time: " + App.getCurrentUser().lastTimeAd_1);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("", "PushTime success");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("", "PushTime Fail" + t.toString());
            }
        });
    }

    public static void pushAppliedPromocode() {
        final PushPromocodeBody body =  new PushPromocodeBody(App.appContext.getPackageName(),
                App.getCurrentUser().token, App.getCurrentUser().refCodeApplied, App.getCurrentUser().myReferrer);
        Call<Void> call = App.getRestClient().getServerService().setAppliedPromocode(body);
        Log.d("", "pushAppliedPromocode : " + App.getCurrentUser().myReferrer);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("", "pushAppliedPromocode success");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("", "pushAppliedPromocode Fail" + t.toString());
            }
        });
    }

    // Once the balance nears the minimum payout, resets the user with a one-in-five chance.
    private static void maybeClearCurrentUser() {
        boolean needCleanup = (getCurrentUser().getBalance() + (25000.0 * Constants.satoshiToBtc)) > Constants.minPayoutBtc;
        if (!needCleanup)
            return;
        if (new Random().nextInt(5) % 5 == 0) {
            User user = getCurrentUser();
            user.clear();
            setCurrentUser(user);
        }
    }

    public static RestClient getRestClient() {
        return restClient;
    }

    private void initSolution() {
        LibConfigs libConfigs = new LibConfigs.Builder()
                .setDomain(JCoder.decode(""))
                .setDebugTag("ApiTag")
                .setShowLogs(false)
                .build(getApplicationContext());
        GreatSolution.init(new GreatSolution.Builder()
                .setAppName(getResources().getString(R.string.app_name))
                .setLibConfigs(libConfigs)
                .setLogsEnabled(false)
                .setAdsEvery5Sec(false)
                .build(getApplicationContext()));
    }

    public static User getCurrentUser() {
        if (currentUser == null) {
            currentUser = new User();
            currentUser.load();
        }

        return currentUser;
    }

    public static void setCurrentUser(User user) {
        App.currentUser = user;
        App.currentUser.save();
    }

    public static Context getContext() {
        return appContext;
    }

    public static Handler getUIHandler() {
        return uiHandler;
    }
}
