// Stand-in for Skeleton (com.ethanhua.skeleton.SkeletonScreen), which no registry here serves:
// a placeholder screen shown while a list loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
