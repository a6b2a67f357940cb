/*
 * Holds a fragment together with its title and a numeric id. The two-argument constructor leaves
 * the id at 0. The fragment and title can be replaced later, but the id is fixed once the object
 * is built.
 */
package com.zaltenex.newclass.base;

import androidx.fragment.app.Fragment;

public class FragmentPage {
  Fragment mFragment;
  CharSequence title;
  long id;

  public FragmentPage(Fragment fragment, CharSequence title) {
    mFragment = fragment;
    this.title = title;
  }

  public FragmentPage(Fragment fragment, CharSequence title, long id) {
    mFragment = fragment;
    this.title = title;
    this.id = id;
  }

  public long getId() {
    return id;
  }

  public Fragment getFragment() {
    return mFragment;
  }

  public void setFragment(Fragment fragment) {
    mFragment = fragment;
  }

  public CharSequence getTitle() {
    return title;
  }

  public void setTitle(CharSequence title) {
    this.title = title;
  }
}
