package activity;

/**
 * androidx.activity.ComponentActivity under the R8 name kept in the dead ActivityResultContract
 * copy of app.maps.MapsHelper (its createIntent/getInfoWindow parameter type).
 */
public class ComponentActivity extends androidx.activity.ComponentActivity {
}
