/*
 * Checks that App.refreshSettings keeps the app's first miuiWidgetClasses entry at its default
 * enabled state, and lists WidgetGroupEnum.MIUI, when the assistant's content provider answers
 * yes. The provider is registered under the assistant's authority.
 * MiuiWidgetSupport.widgetSupported holds the answer statically, so it is cleared before the start
 * and again after each test, and no answer carries over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A start on a phone whose MIUI assistant answers that it supports the app's widgets.
 */
@RunWith(RobolectricTestRunner.class)
public class MiuiWidgetSupportTest {

    /** The assistant's provider: answers yes to each question. */
    public static class Assistant extends ContentProvider {
        /**
         * Only call matters here: its answer holds the asked method name as the key with true,
         * whatever the app asks. The other methods return empty values.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            answer.putBoolean(method, true);
            return answer;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @After
    public void forgetTheAnswer() {
        // Cleared after each test, because the static answer would otherwise outlive this test in
        // the same process.
        MiuiWidgetSupport.widgetSupported = null;
    }

    @Test
    public void aStartKeepsTheMiuiWidgetsWhenTheAssistantSupportsThem() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The provider is registered before refreshSettings runs, so the app's call reaches it.
        Robolectric.setupContentProvider(Assistant.class, "com.miui.personalassistant.widget.external");
        // a new process has not asked yet
        MiuiWidgetSupport.widgetSupported = null;

        app.refreshSettings();

        // DEFAULT rather than DISABLED means the start did not turn the widget class off.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, AppWidgetConfig.miuiWidgetClasses[0])));
        assertTrue(WidgetGroupEnum.getAllEnum().contains(WidgetGroupEnum.MIUI));
    }
}
