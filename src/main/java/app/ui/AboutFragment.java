/*
 * Inflates the about layout and fills its version text with this app's versionName, read from the
 * package manager.
 */
package app.ui;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

/**
 * The drawer's about page: the app name and its version.
 */
@SuppressWarnings("deprecation")
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView version = view.findViewById(R.id.tv_about_version);
        try {
            // Looks up the app's own package name. If the lookup throws, the stack trace is
            // printed and the text stays as the layout sets it. Example: versionName 2.1 gives
            // "Version 2.1".
            version.setText("Version " + getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }
}
