// Stand-in for navigation 2.3.5's NavDeepLinkRequest, under the shrunk name that the app calls.
package b1;

import android.content.Intent;

import androidx.navigation.NavDeepLinkRequest;

public final class s_2 {
    public final NavDeepLinkRequest request;

    public s_2(Intent intent) {
        NavDeepLinkRequest.Builder builder = NavDeepLinkRequest.Builder.fromUri(intent.getData());
        if (intent.getAction() != null) {
            builder.setAction(intent.getAction());
        }
        if (intent.getType() != null) {
            builder.setMimeType(intent.getType());
        }
        this.request = builder.build();
    }
}
