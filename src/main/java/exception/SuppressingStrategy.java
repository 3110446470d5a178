/*
 * Adds one exception to another as suppressed, choosing between Throwable.addSuppressed and the
 * inherited fallback by the Android SDK level, which is read once through reflection.
 */
package exception;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressingStrategy extends PlatformImplementations {

    public static final class AndroidVersion {
        /**
         * Null when not running on Android, or when the value is missing or not positive.
         */
        public static final Integer sdkInt;

        static {
            Integer result = null;
            Integer version = null;
            try {
                // Reflection lets the class load where android.os.Build is absent; any failure is
                // swallowed and leaves version null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    version = (Integer) obj;
                }
            } catch (Throwable unused) {
            }

            if (version != null && version.intValue() > 0) {
                result = version;
            }

            sdkInt = result;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkInt = AndroidVersion.sdkInt;
        // Null means a plain JVM, where addSuppressed exists; on Android it is used from API 19
        // up, and lower levels use the superclass version.
        boolean suppress = sdkInt != null ? sdkInt.intValue() >= 19 : true;
        if (suppress) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
