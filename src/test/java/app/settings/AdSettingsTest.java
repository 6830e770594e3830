/*
 * Tests the ad settings helpers under Robolectric. It checks that a stored DISABLE_ADS flag is
 * read back and that the StaticData override applies. It also checks two XML helpers, fed
 * in-memory XML through a proxy parser.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.medicalgroupsoft.medical.app.data.models.StaticData;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import preference.SettingKey;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedSettingIsReadBack() {
        assertFalse(AdSettings.isAdsDisabled(context));
        AdSettings.storeSetting(context, SettingKey.DISABLE_ADS, true);
        // Drop the static copy so the value comes from the preference file
        AdSettings.adsDisabled = false;
        assertTrue(AdSettings.isAdsDisabled(context));
        AdSettings.storeSetting(context, SettingKey.DISABLE_ADS, false);
        // Storing false must replace the earlier true rather than leave it in effect.
        assertFalse(AdSettings.isAdsDisabled(context));
        // With needAdsShow off, ads must count as disabled even though the stored value is false.
        StaticData.needAdsShow = false;
        try {
            assertTrue(AdSettings.isAdsDisabled(context));
        } finally {
            // The field is static, so it is restored in finally to keep it from leaking into later
            // tests.
            StaticData.needAdsShow = true;
        }
    }

    @Test
    public void findAttributeReturnsValueOrNull() throws Exception {
        XmlResourceParser parser = parse("<ad id=\"banner\" size=\"small\"/>");
        assertEquals("small", AdSettings.findAttribute("size", parser));
        // An attribute missing from the current start tag gives null, not an empty string.
        assertNull(AdSettings.findAttribute("color", parser));
    }

    @Test
    public void skipElementStopsOnItsEndTag() throws Exception {
        XmlResourceParser parser = parse("<list><a><b><c/></b></a><d/></list>");
        // parse leaves the parser on <list>, and this moves it to <a>, the element to skip.
        parser.nextTag();
        // The nested <b> and <c/> must be consumed too, stopping on </a> rather than on an inner
        // end tag.
        AdSettings.skipElement(parser);
        assertEquals(XmlPullParser.END_TAG, parser.getEventType());
        assertEquals("a", parser.getName());
        parser.nextTag();
        assertEquals("d", parser.getName());
    }

    // Forwards an XmlResourceParser's calls to a plain pull parser placed on the first start tag
    private static XmlResourceParser parse(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        // Each call is matched by name and parameter types to an XmlPullParser method.
        // XmlResourceParser methods missing there fail at getMethod.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) ->
                        XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
    }
}
