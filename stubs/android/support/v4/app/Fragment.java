// Stand-in for the support library's Fragment, which arouter-api 1.5.2 tests for and gives arguments: an androidx Fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
