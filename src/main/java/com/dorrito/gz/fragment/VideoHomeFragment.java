package com.dorrito.gz.fragment;

/**
 * The video list of the home page (MyHomeFragment): the same refreshable list as VideoFragment.
 */
public class VideoHomeFragment extends VideoFragment {
}
