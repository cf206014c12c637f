/*
 * Plain stand-in for Firebase Dynamic Links' DynamicLink (com.google.firebase.dynamiclinks), whose short links
 * are made by Google's Dynamic Links servers. Here no link is shortened: buildShortDynamicLink() gives the long
 * link itself, either the one set with setLongLink or the one built from the deep link, the domain prefix and
 * the Android parameters ("<prefix>/?link=<deep link>&apn=<package>&amv=<minimum version>"), and fails (as the
 * servers do) when the parameters cannot make a valid link.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri mLongLink;
        private Uri mLink;
        private String mDomainUriPrefix;
        private AndroidParameters mAndroidParameters;

        Builder() {
        }

        /**
         * A complete long dynamic link; when set, the other parameters are not used.
         */
        public Builder setLongLink(Uri longLink) {
            this.mLongLink = longLink;
            return this;
        }

        /**
         * The deep link the dynamic link opens.
         */
        public Builder setLink(Uri link) {
            this.mLink = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.mDomainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.mAndroidParameters = androidParameters;
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters navigationInfoParameters) {
            // the default navigation (no forced redirect) adds no parameter to the link
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            final Uri link;
            try {
                link = buildLongLink();
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return link;
                }
            });
        }

        private Uri buildLongLink() {
            if (mLongLink != null) {
                if (!isWebUrl(mLongLink)) {
                    throw new IllegalArgumentException("Long link is not a web address: " + mLongLink);
                }
                String deepLink = mLongLink.getQueryParameter("link");
                if (deepLink == null || !isWebUrl(Uri.parse(deepLink))) {
                    throw new IllegalArgumentException("Long link has no valid 'link' parameter: " + mLongLink);
                }
                return mLongLink;
            }
            Uri prefix = mDomainUriPrefix == null ? null : Uri.parse(mDomainUriPrefix);
            if (prefix == null || !isWebUrl(prefix)) {
                throw new IllegalArgumentException("Missing or invalid domain URI prefix: " + mDomainUriPrefix);
            }
            if (mLink == null || !isWebUrl(mLink)) {
                throw new IllegalArgumentException("Missing or invalid deep link: " + mLink);
            }
            Uri.Builder builder = prefix.buildUpon();
            if (prefix.getPath() == null || prefix.getPath().isEmpty()) {
                builder.path("/");
            }
            builder.appendQueryParameter("link", mLink.toString());
            if (mAndroidParameters != null) {
                if (mAndroidParameters.mPackageName != null) {
                    builder.appendQueryParameter("apn", mAndroidParameters.mPackageName);
                }
                if (mAndroidParameters.mMinimumVersion > 0) {
                    builder.appendQueryParameter("amv", String.valueOf(mAndroidParameters.mMinimumVersion));
                }
            }
            return builder.build();
        }

        private static boolean isWebUrl(Uri uri) {
            String scheme = uri.getScheme();
            return uri.isHierarchical() && uri.getHost() != null && !uri.getHost().isEmpty()
                    && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
        }
    }

    public static final class AndroidParameters {
        final String mPackageName;
        final int mMinimumVersion;

        AndroidParameters(String packageName, int minimumVersion) {
            this.mPackageName = packageName;
            this.mMinimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String mPackageName;
            private int mMinimumVersion;

            /**
             * Parameters for the calling app's own package.
             */
            public Builder() {
                this.mPackageName = currentPackageName();
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.mMinimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(mPackageName, mMinimumVersion);
            }
        }

        // the real SDK knows the app through FirebaseApp; here it asks the running process
        private static String currentPackageName() {
            try {
                Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                return application == null ? null : ((android.content.Context) application).getPackageName();
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final class NavigationInfoParameters {

        NavigationInfoParameters() {
        }

        public static final class Builder {
            public Builder() {
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters();
            }
        }
    }
}
