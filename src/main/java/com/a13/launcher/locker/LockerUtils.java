/*
 * Static helpers that shorten repeated call patterns: integer sums built on a value from an
 * external helper, string builders given an explicit capacity, map and bundle fillers, and
 * pass-throughs to several loggers. The class has no fields, and each method stands alone; several
 * change the builder, list, map or set passed in, so callers see those changes.
 */
package com.a13.launcher.locker;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.android.customization.model.color.ColorCustomOption;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.gms.internal.play_billing.zzby;
import com.ironsource.ac;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.q9_2;
import com.ironsource.sdk.utils.Logger;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public abstract class LockerUtils {
    /**
     * Java's % keeps the dividend's sign, so a negative (i + i2 - i3) gives a negative result, and
     * i4 of zero throws ArithmeticException; e.g. (5 + 3 - 2) % 4 = 2.
     */
    public static int computeModuloIndex(int i, int i2, int i3, int i4) {
        return ((i + i2) - i3) % i4;
    }

    /**
     * Returns the whole builder contents, including any text appended before this call.
     */
    public static String appendUrl(String str, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(str));
        return sb.toString();
    }

    public static int sumOfThree(int i, int i2, int i3) {
        return (zzby.zzw(i) + i2) + i3;
    }

    /**
     * Maps 1 to 0.5, 2 to 1.0 and 3 to 1.5; any other value reaches throw null, which throws a
     * NullPointerException, so callers must pass only 1 to 3.
     */
    public static float getScaleFactor(int i) {
        if (i != 1) {
            if (i == 2) {
                return 1.0f;
            }
            if (i == 3) {
                return 1.5f;
            }
            throw null;
        }
        return 0.5f;
    }

    public static int combineThree(int i, int i2, int i3) {
        return (zzgym.zzD(i) + i2) + i3;
    }

    public static int sumOfFour(int i, int i2, int i3, int i4) {
        return (((zzjj.zzA(i) + i2) + i3) + i4);
    }

    /**
     * String.valueOf turns a null str into "null", which adds 4; e.g. i = 10 and "abc" give 13.
     */
    public static int lengthPlusOffset(int i, String str) {
        return i + String.valueOf(str).length();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use it once this
     * returns.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * In these builders the int sets the StringBuilder's initial capacity and is not appended;
     * e.g. concatWithNumber(16, 7, "id=") returns "id=7".
     */
    public static String concatWithNumber(int i, int i2, String str) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concatTwo(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String concatThree(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    public static String concatFour(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * The interned string has the same characters as str, so the appended text is unchanged; a
     * null str throws NullPointerException.
     */
    public static String appendInterned(String str, StringBuilder sb) {
        sb.append(str.intern());
        return sb.toString();
    }

    public static String appendInternedAndSuffix(StringBuilder sb, String str, String str2) {
        sb.append(str.intern());
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder buildFourStrings(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    /**
     * The exception goes to q9_2.d().a first, then a new builder seeded with str is returned for
     * further appending.
     */
    public static StringBuilder logExceptionAndStart(Exception exc, String str) {
        q9_2.d().a(exc);
        return new StringBuilder(str);
    }

    public static StringBuilder logThrowableAndStart(Throwable th, String str) {
        q9_2.d().a(th);
        return new StringBuilder(str);
    }

    /**
     * The caller's list keeps the added option while a new empty list is returned for collecting
     * the next group.
     */
    public static ArrayList addOptionAndReset(ArrayList arrayList, ColorCustomOption colorCustomOption) {
        arrayList.add(colorCustomOption);
        return new ArrayList();
    }

    public static HashMap singletonMap(String str, String str2) {
        HashMap map = new HashMap();
        map.put(str, str2);
        return map;
    }

    public static void sendFormattedMessage(int i, String str, String str2) {
        zzea.zzf(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * The int values are autoboxed to Integer; if str equals str2, the second put overwrites the
     * first.
     */
    public static void putTwoEntries(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, i);
        map.put(str2, i2);
    }

    public static void putCurrentTime(Bundle bundle, String str) {
        bundle.putLong(str, zzv.zzD().currentTimeMillis());
    }

    public static void addToSet(ac entry, Set set) {
        set.add(entry.b());
    }

    /**
     * The message is str2 followed by str, with a null str appended as "null".
     */
    public static void sendConcatenated(String str, String str2, String str3) {
        zzea.zzf(str3, str2.concat(String.valueOf(str)));
    }

    public static void logInfoConcat(String str, String str2, String str3, String str4) {
        Logger.i(str4, new StringBuilder(str).append(str2).append(str3).toString());
    }

    /**
     * str2 is the log tag; the message is str followed by th's toString(), or "null" when th is
     * null.
     */
    public static void logError(String str, String str2, Throwable th) {
        Log.e(str2, new StringBuilder(str).append(th).toString());
    }

    public static void logVerboseAppended(StringBuilder sb, String str, String str2, IronLog ironLog) {
        sb.append(str);
        sb.append(str2);
        ironLog.verbose(sb.toString());
    }

    public static void putIntegerAndInt(HashMap map, String str, Integer num, int i, String str2) {
        map.put(str, num);
        map.put(str2, i);
    }

    public static int sumViaMeasurement(int i, int i2, int i3) {
        return (zzjj.zzA(i) + i2) + i3;
    }
}
