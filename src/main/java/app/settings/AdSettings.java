/*
 * Keeps an ad-disable flag in a private preferences file and mirrors it in a static field. It also
 * gives subclasses a factory for ad loaders and helpers for walking XML resources. isAdsDisabled
 * reads the stored flag, and storeSetting writes it and updates the cached field.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;

import com.medicalgroupsoft.medical.app.data.models.StaticData;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AdSettings {

    public static boolean adsDisabled;
    public static boolean settingsLoaded;

    public static boolean isAdsDisabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.dictionary.mushroom.ediblemushroom.settings", Context.MODE_PRIVATE);
        // An empty preferences file is cleared and the flag falls back to false; otherwise the
        // stored value is used, also defaulting to false when absent.
        if(preferences.getAll().size() == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
            adsDisabled = false;
        }   else {
            adsDisabled = preferences.getBoolean("disabledADS", false);
        }
        // When ads are not needed at all they count as disabled
        return StaticData.needAdsShow ? adsDisabled : true;
    }

    public static void storeSetting(Context context, preference.SettingKey key, boolean toggle) {
        SharedPreferences settings = context.getSharedPreferences("com.dictionary.mushroom.ediblemushroom.settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        switch (key) {
            case DISABLE_ADS:
                editor.putBoolean("disabledADS", toggle);
                // Updates the static field together with the stored value, so code reading
                // adsDisabled sees the change without another read.
                adsDisabled = toggle;
                break;
            // Other keys add nothing to the editor, so apply commits no change.
            default:
                break;
        }
        editor.apply();
    }

    /**
     * Subclasses build the loader tied to the given looper, request and listeners.
     */
    public abstract loader.AdLoader createProvider(final Context context, Looper looper, loader.AdRequest adRequest, listener.AdListener adListener, listener.ErrorListener errorListener, listener.ViewListener viewListener);

    /**
     * Scans the current tag's attributes in order and returns the first value whose name matches
     * exactly, or null when none does.
     */
    public static final String findAttribute(String attribute, XmlResourceParser xmlResource) {
        for (int counter = 0; counter < xmlResource.getAttributeCount(); counter++) {
            if (xmlResource.getAttributeName(counter).equals(attribute)) {
                return xmlResource.getAttributeValue(counter);
            }
        }
        return null;
    }

    // Skips the current element together with all of its nested children
    public static final void skipElement(XmlResourceParser xpp) throws IOException, XmlPullParserException {
        // Assumes the parser sits on a start tag, which counts as depth 1; for <a><b/></a> the
        // depth goes 1, 2, 1, 0, stopping right after </a>.
        int level = 1;
        while (level != 0) {
            switch (xpp.next()) {
                case XmlPullParser.END_TAG:
                    level--;
                    break;
                case XmlPullParser.START_TAG:
                    level++;
                    break;
            }
        }
    }
}
