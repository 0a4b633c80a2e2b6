package g;

/**
 * Stand-in for androidx.appcompat's AppCompatDelegateImpl.PanelFeatureState (a = featureId, h = menu),
 * read only by the dead library method b of app.adapter.ObjectAdapter.
 */
public class x_2 {
    public int a;
    public j.l_2 h;
}
