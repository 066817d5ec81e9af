/*
 * Picks camera parameter values from the ones the device reports as supported, here to switch the
 * flash torch on or off.
 */
package hardware.camera;

import android.hardware.Camera;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class CameraUtils {

    public static final int DEFAULT_INDEX = 0;

    static {
        Pattern.compile(";");
    }

    /**
     * Returns the first of values, in the order given, that supported contains; returns null when
     * supported is null or nothing matches.
     */
    public static String firstSupported(List<String> supported, String... values) {
        Arrays.toString(values);
        Objects.toString(supported);
        if(supported != null) {
            for(String value: values) {
                if(supported.contains(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    public static void setTorch(Camera.Parameters parameters, boolean enabled) {
        List<String> supportedModes = parameters.getSupportedFlashModes();
        String flashMode;
        if(enabled) {
            flashMode = firstSupported(supportedModes, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
        } else {
            flashMode = firstSupported(supportedModes, Camera.Parameters.FLASH_MODE_OFF);
        }
        // A null choice leaves the flash alone, as does one equal to the current mode; only the
        // Parameters object changes, not the camera itself.
        if(flashMode != null && !flashMode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(flashMode);
        }
    }

}
