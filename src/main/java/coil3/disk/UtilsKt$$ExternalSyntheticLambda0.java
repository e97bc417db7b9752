package coil3.disk;

import app.ixtevik.android.Preferences;
import kotlin.jvm.functions.Function0;

/**
 * Shared lambda bodies; classId selects which one runs.
 */
public final class UtilsKt$$ExternalSyntheticLambda0 implements Function0<Object> {
    private final int classId;

    public UtilsKt$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public Object invoke() {
        // classId 12, the only one in use: whether an account session is stored, that is whether
        // the stored cookies carry the SAPISID one the service signs requests with.
        return Preferences.INSTANCE.getYOUTUBE_COOKIES().getValue().contains("SAPISID");
    }
}
