/*
 * View holder for category rows of types 1 and 2. It looks up the image and title views but keeps
 * neither, so binding finds them again by id.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.android13.R;

public final class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageTitleHolder(View itemView) {
        super(itemView);
        ImageView iconView = (ImageView) itemView.findViewById(R.id.image);
        TextView titleView = (TextView) itemView.findViewById(R.id.title);
    }
}
