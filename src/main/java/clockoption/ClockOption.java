package clockoption;

import android.content.SharedPreferences;

/**
 * A clock face to pick, by name. The face applied last is kept under "clock_face_name".
 */
public class ClockOption {
    public final String name;

    public ClockOption(String name) {
        this.name = name;
    }

    public boolean isActive(SharedPreferences prefs) {
        return name.equals(prefs.getString("clock_face_name", null));
    }

    @Override
    public String toString() {
        return name;
    }
}
