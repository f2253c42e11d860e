/*
 * Shows an about screen with the installed app's version name and an underlined line that opens
 * the privacy policy in a browser. The layout is inflated in onCreateView. onViewCreated then
 * looks up both text views, fills them, and registers the fragment itself as the click listener on
 * the policy text. onClick therefore only reacts to that view's id.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends Fragment implements View.OnClickListener
{
    private Context context;
    private TextView versionText, policyText;

    private void openPrivacyPolicy()
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://privacy-policy.example/"));
        this.startActivity(browserIntent);
    }

    /**
     * Reads versionName for this app's own package. If the package manager cannot find it, the
     * empty starting value is returned, so the version line appears with no name.
     */
    private String getVersionName(Context context)
    {
        String version = "";
        try
        {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        return version;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The activity is stored as the context and is then used for the package lookup.
        context = this.getActivity();

        versionText = view.findViewById(R.id.text_version);
        policyText = view.findViewById(R.id.text_policy);

        String versionName = this.getVersionName(context);
        versionText.setText(this.getString(R.string.string_version_name, versionName));

        // Wrapping the label in u tags and parsing it with Html.fromHtml draws it underlined, so
        // it reads like a link.
        String policyString = "<u>" + this.getString(R.string.string_open_privacy_policy) + "</u>";
        Spanned policyHtml = Html.fromHtml(policyString);
        policyText.setText(policyHtml);
        policyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.text_policy:
            {
                this.openPrivacyPolicy();
                break;
            }
            default:
            {
                break;
            }
        }
    }
}
