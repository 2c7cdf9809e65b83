// Stand-in for Google's ad request: it carries nothing, as no ad is fetched.
package com.google.ads;

public class AdRequest {
}
