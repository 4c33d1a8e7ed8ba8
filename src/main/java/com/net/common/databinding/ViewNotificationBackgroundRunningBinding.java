/*
 * View binding for the view_notification_background_running layout: a LinearLayout root holding
 * two ImageViews, a RelativeLayout and a TextView. Both inflate overloads end in bind, which looks
 * up each child by ID and builds the holder. When a child is absent it throws a
 * NullPointerException that names the first missing ID.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.net.common.R;

public final class ViewNotificationBackgroundRunningBinding implements ViewBinding {
    public final ImageView imgLingQu;
    public final ImageView ivImg;
    public final RelativeLayout rlNotifyRoot;
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires.
     */
    private final LinearLayout rootView;
    public final TextView tvContent;

    private ViewNotificationBackgroundRunningBinding(LinearLayout rootView, ImageView imgLingQu, ImageView ivImg, RelativeLayout rlNotifyRoot, TextView tvContent) {
        this.rootView = rootView;
        this.imgLingQu = imgLingQu;
        this.ivImg = ivImg;
        this.rlNotifyRoot = rlNotifyRoot;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewNotificationBackgroundRunningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewNotificationBackgroundRunningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, and the root is added afterwards only when asked. So
        // parent may be null only when attachToParent is false; otherwise the addView call fails.
        View root = inflater.inflate(R.layout.view_notification_background_running, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewNotificationBackgroundRunningBinding bind(View rootView) {
        // Children are checked in the order imgLingQu, ivImg, rlNotifyRoot, tvContent, and each
        // null result jumps to the throw for that ID, so only the first missing view is reported.
        ImageView imgLingQu = (ImageView) rootView.findViewById(R.id.imgLingQu);
        if (imgLingQu != null) {
            ImageView ivImg = (ImageView) rootView.findViewById(R.id.ivImg);
            if (ivImg != null) {
                RelativeLayout rlNotifyRoot = (RelativeLayout) rootView.findViewById(R.id.rlNotifyRoot);
                if (rlNotifyRoot != null) {
                    TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
                    if (tvContent != null) {
                        // The cast assumes the passed view is the layout's LinearLayout root; any
                        // other type throws ClassCastException.
                        return new ViewNotificationBackgroundRunningBinding((LinearLayout) rootView, imgLingQu, ivImg, rlNotifyRoot, tvContent);
                    }
                    // getResourceName turns the numeric ID into its package:type/name form for the
                    // message.
                    String missingId = rootView.getResources().getResourceName(R.id.tvContent);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                String missingId2 = rootView.getResources().getResourceName(R.id.rlNotifyRoot);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
            }
            String missingId3 = rootView.getResources().getResourceName(R.id.ivImg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
        }
        String missingId4 = rootView.getResources().getResourceName(R.id.imgLingQu);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId4));
    }
}
