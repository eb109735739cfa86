/*
 * Screen that only inflates the warm_delete_activity layout and adds no behaviour of its own.
 */
package top.ralvozo.hxaitianqi.ui.warm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import top.ralvozo.hxaitianqi.R;

public class WarmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.warm_delete_activity);
    }
}
