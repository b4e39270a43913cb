package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvovex.cc.R;

/**
 * A plain screen for the pages the app only navigates to: shows the page's title and the id it
 * was opened for.
 */
public class PageActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "page_title";
    public static final String EXTRA_ID = "page_id";
    public static final String EXTRA_SOURCE = "page_source";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_page);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = getPageTitle();
        }
        String id = getIntent().getStringExtra(EXTRA_ID);
        setTitle(title);
        ((TextView) findViewById(R.id.tv_page_title)).setText(title);
        ((TextView) findViewById(R.id.tv_page_id)).setText(getString(R.string.page_id, TextUtils.isEmpty(id) ? "-" : id));
    }

    /** The title shown when the intent names none. */
    public String getPageTitle() {
        return "";
    }
}
