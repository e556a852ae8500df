/*
 * Keeps a seven-day history of a course value in the default SharedPreferences, plus the time of
 * the last update. There is one float per slot, from today (slot 0) to six days before. setCourses
 * drives it: on the first call it seeds all seven slots from one computed value, and after more
 * than a day it shifts every slot one day older and stores a fresh value in slot 0.
 * calculateCourse derives that value from the current user's balance, and getZeroCurrentCourse
 * reads slot 0 back rounded to two decimals.
 */
package btc.free.get.crane.helper;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import btc.free.get.crane.App;

public class CourseCrancoinUtils {


    /**
     * Time of the last seeding or shift, in milliseconds; 0 means neither has happened yet.
     */
    public static void setCurrentDay(Context context, long currentDat){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("data_cur", currentDat).apply();
    }

    public static long getCurrentDay(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("data_cur", 0);
    }

    /**
     * Each slot getter returns 0 when its slot was never written.
     */
    public static void set0daybeforeCourse(Context context, float course){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("0_day_course", course).apply();
    }

    public static float get0daybeforeCourse(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("0_day_course", 0f);
    }

    public static void set1daybeforeCourse(Context context, float course){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("1_day_course", course).apply();
    }

    public static float get1daybeforeCourse(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("1_day_course", 0f);
    }

    public static void set2daybeforeCourse(Context context, float course){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("2_day_course", course).apply();
    }

    public static float get2daybeforeCourse(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("2_day_course", 0f);
    }

    public static void set3daybeforeCourse(Context context, float course){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("3_day_course", course).apply();
    }

    public static float get3daybeforeCourse(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("3_day_course", 0f);
    }

    public static void set4daybeforeCourse(Context context, float course){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("4_day_course", course).apply();
    }

    public static float get4daybeforeCourse(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("4_day_course", 0f);
    }

    public static void set5daybeforeCourse(Context context, float course){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("5_day_course", course).apply();
    }

    public static float get5daybeforeCourse(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("5_day_course", 0f);
    }

    public static void set6daybeforeCourse(Context context, float course){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("6_day_course", course).apply();
    }

    public static float get6daybeforeCourse(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("6_day_course", 0f);
    }


    public static float getZeroCurrentCourse(){
        // Rounds to two decimals: 0.596 becomes round(59.6) = 60, read back as 0.6.
        return Math.round(get0daybeforeCourse(App.getContext()) *100)/100f;
    }

    private static float calculateCourse(){
        // Ratio of the user's balance to minPayoutBtc, so a current user must exist. Below 0.01
        // the result is 0.511 + ratio * 10 (ratio 0.008 gives 0.591). Below 0.1 it is 0.702 +
        // ratio * 1.5 (0.05 gives 0.777). Otherwise it is ratio * 10 (0.5 gives 5).
        double ballance = App.getCurrentUser().getBalance() / Constants.minPayoutBtc;

        if (ballance < 0.01)
            return (float) (0.511f + ballance * 10);
        else if (ballance < 0.1)
            return (float) (0.702f + ballance * 1.5f);
        else if (ballance < 0.8)
            return (float) (ballance * 10);
        else
            return (float) (ballance * 10);
    }

    public static void setCourses(Context context){
        if (getCurrentDay(context) <= 0){
            // First call: every slot is today's rounded value minus a fixed offset. A value of
            // 0.59 seeds 0.479 six days back and 0.577 one day back.
            float course = Math.round(calculateCourse()*100)/100f;
            set6daybeforeCourse(context, (float) (course - 0.111));
            set5daybeforeCourse(context, (float) (course - 0.084));
            set4daybeforeCourse(context, (float) (course - 0.063));
            set3daybeforeCourse(context, (float) (course - 0.047));
            set2daybeforeCourse(context, (float) (course - 0.024));
            set1daybeforeCourse(context, (float) (course -  0.013));
            set0daybeforeCourse(context, course);
            setCurrentDay(context, System.currentTimeMillis());
        } else if (getCurrentDay(context) + (1000L * 60 * 60 * 24) < System.currentTimeMillis()){
            // Oldest slot first, so each value is copied before it is overwritten. In the reverse
            // order, slot 0 would spread into every slot.
            set6daybeforeCourse(context, get5daybeforeCourse(context));
            set5daybeforeCourse(context, get4daybeforeCourse(context));
            set4daybeforeCourse(context, get3daybeforeCourse(context));
            set3daybeforeCourse(context, get2daybeforeCourse(context));
            set2daybeforeCourse(context, get1daybeforeCourse(context));
            set1daybeforeCourse(context, get0daybeforeCourse(context));
            float course = Math.round(calculateCourse()*100)/100f;
            Log.d("Sfsdfsdfds", "course = " + course);
            set0daybeforeCourse(context, course);
            // Stores the time of this call, so the next shift is due 24 hours from now, not from
            // midnight.
            setCurrentDay(context, System.currentTimeMillis());
        }
    }
}
