package colors;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/**
 * Expands an icon-pack colour option into its variants: the option itself first, then, for icons
 * with a pre-processing method, one variant for each of its foreground colours.
 */
public final class ColorOptionGenerator {
    public static final ColorOptionGenerator INSTANCE = new ColorOptionGenerator();

    public ArrayList<ColorCustomOption> generateOptions(ColorCustomOption option, String preMethod) {
        ArrayList<ColorCustomOption> options = new ArrayList<>();
        options.add(option);
        if (preMethod == null || preMethod.isEmpty() || option.foregroundColors.size() < 2) {
            return options;
        }
        for (ColorCustomOption.ColorCustomInfo color : option.foregroundColors) {
            ColorCustomOption variant = new ColorCustomOption();
            variant.title = option.title;
            variant.tag = option.tag;
            variant.iconpack_name = option.iconpack_name;
            variant.foregroundColors.add(color);
            variant.backgroundColors.addAll(option.backgroundColors);
            options.add(variant);
        }
        return options;
    }
}
