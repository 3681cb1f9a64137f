package host;

/** The live-wallpaper preview page (picker.LockScreenHost) as it is made, under the edit-panel callback's name. */
public class LockScreenHost extends livewallpaper.LockScreenHost {
}
