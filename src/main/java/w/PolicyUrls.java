/*
 * Returns the privacy and agreement addresses from string resources, so they follow the device's
 * locale.
 */
package w;

import android.content.Context;

import com.melnodex.child.story.R;

public class PolicyUrls {
    public static String getPrivacyUrl(Context context) {
        return context.getString(R.string.privacy_url);
    }

    public static String getAgreementUrl(Context context) {
        return context.getString(R.string.agreement_url);
    }
}
