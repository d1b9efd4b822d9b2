package cat.ccma.news.push;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities (through RootActivity): an AppCompat activity, which push links
 * open like any other screen.
 */
public abstract class CcmaPushActivity extends AppCompatActivity {
}
