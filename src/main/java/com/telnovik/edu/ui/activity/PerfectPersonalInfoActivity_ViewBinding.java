/*
 * Binds PerfectPersonalInfoActivity's six view fields to the views with matching ids under a root
 * view. It also routes clicks on the save view to the activity's doClick through a debouncing
 * listener. unbind clears those fields and the click listener, and it can succeed only once,
 * because it also clears target.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

public class PerfectPersonalInfoActivity_ViewBinding implements Unbinder {
    private PerfectPersonalInfoActivity target;

    /**
     * Keeps the save view so that unbind can remove its click listener after the target's fields
     * are cleared.
     */
    private View view2131297840;

    public PerfectPersonalInfoActivity_ViewBinding(PerfectPersonalInfoActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched for
        // the ids.
        this(target, target.getWindow().getDecorView());
    }

    public PerfectPersonalInfoActivity_ViewBinding(final PerfectPersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException when an id is missing or its view is not an EditText, so
        // every id must exist in the layout.
        target.realNameEt = Utils.findRequiredViewAsType(source, R.id.perfect_personal_info_real_name_et, "field 'realNameEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.perfect_personal_info_phone_et, "field 'phoneEt'", EditText.class);
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.perfect_personal_info_id_card_et, "field 'idCardEt'", EditText.class);
        target.mailingAddressTv = Utils.findRequiredViewAsType(source, R.id.perfect_personal_info_the_mailing_address_tv, "field 'mailingAddressTv'", EditText.class);
        target.detailedAddressEt = Utils.findRequiredViewAsType(source, R.id.perfect_personal_info_detailed_address_et, "field 'detailedAddressEt'", EditText.class);
        // The save view is looked up once and serves both as the saveTv field and as the click
        // source for doClick.
        view = Utils.findRequiredView(source, R.id.perfect_personal_info_save_tv, "field 'saveTv' and method 'doClick'");
        target.saveTv = Utils.castView(view, R.id.perfect_personal_info_save_tv, "field 'saveTv'", TextView.class);
        view2131297840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PerfectPersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared first, a second unbind call hits the null check above and throws.
        this.target = null;

        target.realNameEt = null;
        target.phoneEt = null;
        target.idCardEt = null;
        target.mailingAddressTv = null;
        target.detailedAddressEt = null;
        target.saveTv = null;

        view2131297840.setOnClickListener(null);
        view2131297840 = null;
    }
}
