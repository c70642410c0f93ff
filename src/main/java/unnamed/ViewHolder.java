/*
 * Holds the child views of one list row, each looked up once by id when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m5stack.ai_flow.R;

public final class ViewHolder {

        public final TextView title;
        public final TextView subtitle;
        public final ImageView icon;
        public final ImageView trailingIcon;
        public final ImageView editIcon;

        public ViewHolder(View view) {
            // findViewById returns null for an id missing from the row layout, so any of these
            // fields may be null.
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
            icon = view.findViewById(android.R.id.icon1);
            trailingIcon = view.findViewById(android.R.id.icon2);
            // Unlike the platform ids above, this id comes from the app's own resources.
            editIcon = view.findViewById(R.id.edit_query);
        }
    }
