/*
 * Routes clicks through one listener: classId picks one of thirteen actions, plus a default, and
 * coordinator holds the screen object that action casts to. Most cases make a single call on the
 * coordinator, such as dismissing a date picker, clearing a search view or going back. Three carry
 * more logic. Case 9 toggles a theme's like count and stored flag, and case 5 asks for a document
 * folder and reports when no app can handle it. Case 12 applies a clock face, returns it as the
 * activity result and toggles it in the option picker.
 */
package app.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import clockface.ClockFaceFragment;
import clockface.ClockFaceHost;

import clockoption.ClockOption;

import com.a13.launcher.allapps.AllAppsContainerView;
import com.a13.launcher.welcomeguide.ThemeSelectFragment;
import com.a13.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.android.wallpaper.widget.BottomActionBar;
import com.example.search.CardManager;
import com.example.search.SearchActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.search.SearchView;
import com.google.android.material.snackbar.Snackbar;
import com.launcher.android13.R;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.settings.AboutActivity;
import com.launcher.theme.ThemeLikeUtil;
import com.launcher.theme.store.ThemeDownloadActivity;
import com.umeng.analytics.MobclickAgent;
import com.videoclip.MainActivity;
import com.weather.widget.WidgetWeatherActivity;

import app.billing.CompositeAdapter;

import java.util.regex.Pattern;

import livewallpaper.CategoryFragment;
import livewallpaper.DeleteClickListener;
import livewallpaper.DeleteDismissListener;
import livewallpaper.LaunchItem;
import livewallpaper.LockScreenHost;

import optionpicker.OptionPicker;

import model.ThemeInfo;

public final class ClickDispatcher implements android.view.View.OnClickListener {
  /**
   * Chooses the action in onClick; values outside the listed cases fall to the default, which
   * starts request 1002.
   */
  public final int classId;
  /**
   * Cast to a different type in each case; if it does not match classId, the first click throws
   * ClassCastException.
   */
  public final Object coordinator;

  public ClickDispatcher(Object coordinator, int classId) {
    this.classId = classId;
    this.coordinator = coordinator;
  }

  @Override
  public final void onClick(View view) {
    switch (classId) {
      case 0:
        // Shows a short toast and changes nothing else.
        Fragment fragment = (ThemeSelectFragment) this.coordinator;
        Toast.makeText(fragment.getActivity(),
                       fragment.getResources().getString(R.string.quick_set_theme_toast), Toast.LENGTH_SHORT).show();
        return;
      case 10:
        int actionCount = BottomActionBar.sActionCount;
        ((Activity) this.coordinator).onBackPressed();
        return;
      case 3:
        ((MaterialDatePicker) this.coordinator).dismiss();
        return;
      case 8:
        LaunchItem launchItem = (LaunchItem) this.coordinator;
        CategoryFragment categoryFragment = launchItem.fragment;
        Context fragmentContext = categoryFragment.getContext();
        // The launch only runs while the fragment has a context, and the tracker records it before
        // the intent starts.
        if (fragmentContext != null) {
          CompositeAdapter compositeAdapter = categoryFragment.adapter;
          categoryFragment.tracker.onLaunch(fragmentContext);
          categoryFragment.tracker.getClass();
          compositeAdapter.getClass();
          categoryFragment.startActivity(launchItem.intent);
        }
        return;
      case 6:
        int clickCount = AboutActivity.sClickCount;
        ((AboutActivity) this.coordinator).onNavigateUp();
        return;
      case 9:
        ThemeDownloadActivity themeActivity = (ThemeDownloadActivity) this.coordinator;
        ThemeInfo themeInfo = themeActivity.themeInfo;
        String str = themeInfo.themeId;
        // Reads the current like count and liked flag from ThemeLikeUtil before flipping the
        // state.
        themeActivity.likeCount = ThemeLikeUtil.getThemeLikeNum(themeActivity, themeInfo.likeNum,
                                                str);
        themeActivity.isLiked =
                ThemeLikeUtil.getThemeIsLike(themeActivity, themeActivity.themeInfo.themeId);
        // With a count of 10 and not liked, the label shows 11, 11 is stored and copied to
        // likeNum, and the flag becomes true; if already liked, all of these use 9 and the flag
        // becomes false.
        if (!themeActivity.isLiked) {
          ThemeLikeUtil.setLikeNumAdd(
                  themeActivity.themeInfo);
          themeActivity.binding.likeCountText.setText(themeActivity.likeCount + 1 + "");
          String str2 = themeActivity.themeInfo.themeId;
          ThemeLikeUtil.setThemeLikeNum(
                  themeActivity, themeActivity.likeCount + 1, str2);
          themeActivity.themeInfo.likeNum = themeActivity.likeCount + 1;
          themeActivity.binding.likeIcon.setImageResource(R.drawable.ic_love_selected);
          ThemeLikeUtil.setThemeIsLike(
                  themeActivity, themeActivity.themeInfo.themeId, true);
          themeActivity.themeInfo.liked = true;
        } else {
          ThemeLikeUtil.setLikeNumMin(
                  themeActivity.themeInfo);
          themeActivity.binding.likeCountText.setText(
                  themeActivity.likeCount - 1 + "");
          String str3 = themeActivity.themeInfo.themeId;
          ThemeLikeUtil.setThemeLikeNum(
                  themeActivity, themeActivity.likeCount - 1, str3);
          themeActivity.themeInfo.likeNum = themeActivity.likeCount - 1;
          themeActivity.binding.likeIcon.setImageResource(R.drawable.ic_love);
          ThemeLikeUtil.setThemeIsLike(
                  themeActivity, themeActivity.themeInfo.themeId, false);
          themeActivity.themeInfo.liked = false;
        }
        // The icon animation plays on both like and unlike.
        themeActivity.binding.likeIcon.startAnimation(android.view.animation.AnimationUtils.loadAnimation(
                themeActivity,
                R.anim.like_icon_anim));
        return;
      case 7:
        int requestCode = LockScreenHost.sRequestCode;
        LockScreenHost lockScreenHost = (LockScreenHost) this.coordinator;
        lockScreenHost.getClass();
        // Builds a delete confirmation whose dismiss listener runs however the dialog closes,
        // including after delete or cancel.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(lockScreenHost.getContext()).setMessage(
                    R.string.delete_wallpaper_confirmation)
                .setOnDismissListener(new DeleteDismissListener(lockScreenHost));
        DialogInterface.OnClickListener deleteListener =
                new DeleteClickListener(
                        lockScreenHost, 0);
        AlertDialog.Builder builder2 =
                builder.setPositiveButton(R.string.delete_live_wallpaper,
                                       deleteListener).setNegativeButton(android.R.string.cancel, null);
        AlertDialog alertDialog = builder2.create();
        alertDialog.show();
        return;
      case 4:
        ((SearchView) this.coordinator).clearText();
        return;
      case 1:
        AllAppsContainerView.handleHeaderClick((AllAppsContainerView) this.coordinator);
        return;
      case 2:
        int widgetCount = ComposeClockWeatherWidgetView.sWidgetCount;
        // Opens the weather screen from the widget view's context.
        WidgetWeatherActivity.start(((ComposeClockWeatherWidgetView) this.coordinator).getContext());
        return;
      case 5:
        SparseIntArray viewTypes = GallerySettingsActivity.VIEW_TYPES;
        GallerySettingsActivity gallerySettingsActivity = (GallerySettingsActivity) this.coordinator;
        gallerySettingsActivity.getClass();
        // Asks for a folder with request code 2. The hint toast shows while the flag is unset or
        // true.
        Intent action =
                new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        try {
          // The hint toast is shown only after the folder request starts without throwing.
          gallerySettingsActivity.startActivityForResult(action, 2);
          SharedPreferences sharedPreferences =
                  gallerySettingsActivity.getSharedPreferences(
                          "GallerySettingsActivity",
                          Context.MODE_PRIVATE);
          if (sharedPreferences.getBoolean(
                  "show_internal_storage_message", true)) {
            Toast toast =
                    Toast.makeText(gallerySettingsActivity,
                                   R.string.gallery_internal_storage_message,
                                   Toast.LENGTH_LONG);
            toast.show();
          }
        } catch (ActivityNotFoundException unused) {
          Snackbar snackbar =
                  Snackbar.make(gallerySettingsActivity.rootView, R.string.gallery_add_folder_error,
                            Snackbar.LENGTH_LONG);
          snackbar.show();
          gallerySettingsActivity.updateEmptyState(true);
        }
        return;
      case 11:
        Pattern queryPattern = SearchActivity.QUERY_PATTERN;
        SearchActivity searchActivity =
                (SearchActivity) this.coordinator;
        searchActivity.getClass();
        Intent intent2 =
                new Intent(searchActivity, CardManager.class);
        intent2.putStringArrayListExtra("list", searchActivity.cardList);
        searchActivity.startActivityForResult(intent2, 1);
        MobclickAgent.onEvent(searchActivity.appContext,
                              "search_homepage_cardmanage");
        return;
      case 12:
        ClockFaceFragment clockFaceFragment = (ClockFaceFragment) this.coordinator;
        ClockFaceHost host = clockFaceFragment.host;
        ClockOption option = clockFaceFragment.selectedOption;
        // The host applies the option before any check on it.
        host.apply(option);
        // The result is set before the option is checked, so it is already set when the
        // exception below is thrown.
        Intent intent3 = new Intent();
        intent3.putExtra("clock_face_name", option.name);
        Activity activity = host.activity;
        activity.setResult(Activity.RESULT_OK, intent3);
        OptionPicker optionPicker = clockFaceFragment.optionPicker;
        ClockOption selected = clockFaceFragment.selectedOption;
        // A selected option missing from allOptions skips the toggle, toast and finish, and ends
        // in IllegalArgumentException.
        if (optionPicker.allOptions.contains(selected)) {
          // toggle the option's selection
          if (optionPicker.selectedOptions.contains(selected)) {
            optionPicker.selectedOptions.remove(selected);
          } else {
            optionPicker.selectedOptions.add(selected);
          }
          // After the toggle the adapter redraws, a toast confirms, and the activity closes with
          // the OK result set above.
          optionPicker.adapter.notifyDataSetChanged();
          Context context = clockFaceFragment.getContext();
          Toast toast2 =
                  Toast.makeText(context, R.string.applied_clock_msg, Toast.LENGTH_SHORT);
          toast2.show();
          activity.finish();
          return;
        }
        throw new IllegalArgumentException("Invalid option");
      default:
        int requestState = MainActivity.sRequestState;
        ((MainActivity) this.coordinator).startRequest(1002);
        return;
    }
  }
}
