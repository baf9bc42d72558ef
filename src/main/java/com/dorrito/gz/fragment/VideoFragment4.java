package com.dorrito.gz.fragment;

/**
 * The second video list of the home page (MyHomeFragment): the same list as VideoFragment3.
 */
public class VideoFragment4 extends VideoFragment3 {
}
