// Stand-in for Firebase Crashlytics' CrashlyticsRemoteConfigListener (firebase-crashlytics; Maven Central does
// not serve it): what hears of remote config rollouts.
package com.google.firebase.crashlytics.internal

interface CrashlyticsRemoteConfigListener
