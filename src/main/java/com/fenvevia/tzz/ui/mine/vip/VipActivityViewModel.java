/*
 * Builds the VIP screen's package list on the first getPackages call: three PackageInfo entries,
 * the first marked selected, stored in one LiveData that later calls return unchanged.
 */
package com.fenvevia.tzz.ui.mine.vip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.bean.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class VipActivityViewModel extends ViewModel {
    private final List<PackageInfo> packages = new ArrayList<>();
    private MutableLiveData<List<PackageInfo>> packagesLiveData;

    public MutableLiveData<List<PackageInfo>> getPackages() {
        if (packagesLiveData == null) {
            packagesLiveData = new MutableLiveData<>();
            // load packages.
            PackageInfo info = new PackageInfo();
            info.setSelected(true);
            PackageInfo info1 = new PackageInfo();
            PackageInfo info2 = new PackageInfo();
            packages.add(info);
            packages.add(info1);
            packages.add(info2);
            // setValue must run on the main thread, which holds for the activity's onCreate
            // caller.
            packagesLiveData.setValue(packages);
        }
        return packagesLiveData;
    }
}
