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

/** The cleaner's and search's models, passed in an Intent, read back what they wrote. */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    @Test // A10.31
    public void processListAndHotWordSurviveAnIntent() {
        Parcel source = Parcel.obtain();
        source.writeString("com.example.mail");
        source.writeInt(42);
        source.setDataPosition(0);
        AndroidAppProcess process = AndroidAppProcess.CREATOR.createFromParcel(source);
        ArrayList<Parcelable> files = new ArrayList<>();
        for (Parcelable.Creator<?> creator : new Parcelable.Creator<?>[]{ProcFile.CREATOR, Stat.CREATOR, Cgroup.CREATOR, Status.CREATOR}) {
            source.setDataPosition(0);
            files.add((Parcelable) creator.createFromParcel(source));
        }
        HotWordInfo word = new HotWordInfo();
        word.word = "weather";
        word.reportUrl = "http://127.0.0.1/report";

        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("process", process).putParcelableArrayListExtra("files", files).putExtra("word", word)
                .writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        read.setExtrasClassLoader(getClass().getClassLoader());

        AndroidAppProcess back = read.getParcelableExtra("process");
        assertEquals("com.example.mail", back.name);
        assertEquals(42, back.pid);
        ArrayList<Parcelable> filesBack = read.getParcelableArrayListExtra("files");
        for (int i = 0; i < files.size(); i++) {
            assertEquals(files.get(i).getClass(), filesBack.get(i).getClass());
            assertEquals("com.example.mail", ((ProcFile) filesBack.get(i)).content);
        }
        HotWordInfo wordBack = read.getParcelableExtra("word");
        assertEquals("weather", wordBack.word);
        assertEquals("http://127.0.0.1/report", wordBack.reportUrl);
    }
}
