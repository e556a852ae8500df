/*
 * Stores app flags and timestamps in the default SharedPreferences. These cover consent, first
 * launch, the tutorial setting, the last shown text index, and times for a notification and a rate
 * widget. getInstance lazily creates one shared instance, which holds the preferences obtained
 * from App's context. Several accessors look the store up again from a context instead of using
 * that field.
 */
package btc.free.get.crane.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import btc.free.get.crane.App;
import btc.free.get.crane.R;

public class AppPreferenceManager {

    private final SharedPreferences prefs;

    private static AppPreferenceManager instance;

    private AppPreferenceManager(){
        prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    /**
     * synchronized so that concurrent first calls still create only one instance. App.getContext
     * must already return a context.
     */
    public static synchronized AppPreferenceManager getInstance(){
        if (instance == null)
            instance =  new AppPreferenceManager();
        return instance;
    }

    public void setConsent(boolean needConsent){
        saveBoolean("GDPR-Consent", needConsent);
    }

    public boolean getConsent(){
        // Returns true when nothing has been stored yet.
        return prefs.getBoolean("GDPR-Consent", true);
    }

    public boolean getIsFirstLaunch() {
        return prefs.getBoolean(getAppContext().getString(R.string.is_first_launch), true);
    }

    public void setFirstLaunch(){
        // setFirstLaunch writes true and setNotFirstLaunch writes false, both under the
        // resource-named key that getIsFirstLaunch reads. That key defaults to true.
        saveBoolean(getAppContext().getString(R.string.is_first_launch), true);
    }

    public void setLastTextShown(Context context, int numberOfText){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("text", numberOfText).apply();
    }

    public int getLastTextShown(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("text", 0);
    }

    public void setLastTimeNotification(long time){
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putLong("notificationTime", time).apply();
    }

    public long getLastTimeNotification(){
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getLong("notificationTime", 0);
    }


    public void setLastRateWidgetShownTime(long time){
        // Uses its own fixed key, which the setter and getter must keep identical. The getter
        // returns 0 before the first write.
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putLong("jknfjernfewfk", time).apply();
    }

    public long getLastRateWidgetShownTime(){
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getLong("jknfjernfewfk", 0);
    }


    public void setNotFirstLaunch(){
        saveBoolean(getAppContext().getString(R.string.is_first_launch), false);
    }

    public boolean getIsTutorialEveryTime() {
        // When the key is unset, the default comes from the tutorial_default bool resource.
        return prefs.getBoolean(getAppContext().getString(R.string.sp_tutorail), App.getContext().getResources().getBoolean(R.bool.tutorial_default));
    }

    public void setTutorialEveryTime(boolean everyTime){
        saveBoolean(getAppContext().getString(R.string.sp_tutorail), everyTime);
    }

    private Context getAppContext(){
        return App.getContext();
    }

    private void saveBoolean(@NonNull String key, boolean value){
        // apply writes to disk asynchronously, but the in-memory value is visible to later reads
        // at once.
        prefs.edit().putBoolean(key, value).apply();
    }



}
