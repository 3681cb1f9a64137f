package app.picker;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * 排序
 */
public final class LabelComparator implements Comparator {
    public final PackageManager packageManager;
    public final Collator collator;

    public LabelComparator(PackageManager packageManager) {
        this.packageManager = packageManager;
        collator = Collator.getInstance(); // 按语言规则比较字符串的对象。
    }

    @Override
    public final int compare(Object left, Object right) {
        // Labels are reloaded from the package manager on every comparison and are not cached.
        ResolveInfo r1 = (ResolveInfo) left;
        ResolveInfo r2 = (ResolveInfo) right;
        PackageManager packageManager = this.packageManager;
        CharSequence label1 = r1.loadLabel(packageManager);
        CharSequence label2 = r2.loadLabel(packageManager);
        // The collator uses the default locale's rules, taken once in the constructor, so labels
        // sort the way users read them rather than by char code. A styled label is compared by its
        // text.
        return collator.compare(label1.toString(), label2.toString());
    }

}
