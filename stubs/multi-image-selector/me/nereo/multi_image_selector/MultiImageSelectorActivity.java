// Stand-in for multi-image-selector (me.nereo.multi_image_selector), which no registry here serves.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Picks pictures from the device's gallery (newest first) and returns their file paths in
 * EXTRA_RESULT with RESULT_OK; a back press returns RESULT_CANCELED.
 */
public class MultiImageSelectorActivity extends Activity {
    /** Whether a camera entry is offered (boolean); this picker offers none. */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /** At most this many pictures (int, default 9). */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** MODE_SINGLE or MODE_MULTI (int, default MODE_MULTI). */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** Paths picked already (string list). */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /** The picked paths (string list). */
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private Button done;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        // Single mode still waits for the done button here; the library's picker returns as soon
        // as one picture is tapped.
        boolean multi = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        listView = new ListView(this);
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (selected != null) {
            for (String path : selected) {
                int position = paths.indexOf(path);
                if (position >= 0) {
                    listView.setItemChecked(position, true);
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick past the limit is taken back.
                if (listView.getCheckedItemCount() > maxCount) {
                    // An extra pick is undone here without any message; the library's picker
                    // refuses it and shows a toast about the limit.
                    listView.setItemChecked(position, false);
                }
                updateDone();
            }
        });

        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        result.add(paths.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
                finish();
            }
        });
        updateDone();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The done button shows the count picked and is off while none is. */
    private void updateDone() {
        int count = listView.getCheckedItemCount();
        done.setText("完成(" + count + "/" + maxCount + ")");
        done.setEnabled(count > 0);
    }
}
