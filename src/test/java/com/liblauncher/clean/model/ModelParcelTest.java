/*
 * Checks that five process models and a hot-word model each read back with their class and fields
 * intact after passing through an Intent parcel. One source parcel builds all five models, and the
 * intent holding them is written out, rewound and read back with the test's class loader.
 */
package com.liblauncher.clean.model;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.search.model.HotWordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    @Test
    public void processesAndHotWordReadBackFromAnIntent() {
        Parcel in = Parcel.obtain();
        in.writeString("mail");
        // The same source parcel is read five times, rewound to position 0 each time, so every
        // model starts from the string "mail" and the process model also reads 42 as its pid.
        in.writeInt(42);
        ArrayList<Parcelable> models = new ArrayList<>();
        for (Parcelable.Creator<?> c : new Parcelable.Creator<?>[]{AndroidAppProcess.CREATOR, ProcFile.CREATOR, Stat.CREATOR, Cgroup.CREATOR, Status.CREATOR}) {
            in.setDataPosition(0);
            models.add((Parcelable) c.createFromParcel(in));
        }
        HotWordInfo word = new HotWordInfo();
        word.word = "weather";
        word.reportUrl = "report";
        Parcel parcel = Parcel.obtain();
        // The models go in as a parcelable list extra and the word as a single parcelable extra,
        // so both ways of storing an extra are covered.
        new Intent().putParcelableArrayListExtra("models", models).putExtra("word", word).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        // Without the test's class loader the read-back extras could not find the app's model
        // classes when unparcelling.
        read.setExtrasClassLoader(getClass().getClassLoader());

        ArrayList<Parcelable> back = read.getParcelableArrayListExtra("models");
        assertEquals(42, ((AndroidAppProcess) back.get(0)).pid);
        for (int i = 1; i < models.size(); i++) {
            assertEquals(models.get(i).getClass(), back.get(i).getClass());
            // The cast to ProcFile only succeeds if each of the other four models is a ProcFile or
            // a subclass, and each keeps the "mail" it read.
            assertEquals("mail", ((ProcFile) back.get(i)).content);
        }
        assertEquals("weather", ((HotWordInfo) read.getParcelableExtra("word")).word);
        assertEquals("report", ((HotWordInfo) read.getParcelableExtra("word")).reportUrl);
    }
}
