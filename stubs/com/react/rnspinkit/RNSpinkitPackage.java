// Stand-in for react-native-spinkit's package (com.react.rnspinkit; an npm library, not served by Maven): its spinner view belongs to the JS screens, which the React Native stand-in does not run, so like the core package here it brings no modules or views.
package com.react.rnspinkit;

import com.facebook.react.shell.MainReactPackage;

public class RNSpinkitPackage extends MainReactPackage {
}
