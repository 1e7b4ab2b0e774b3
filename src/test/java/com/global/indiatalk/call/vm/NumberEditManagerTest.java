/*
 * Checks that dial pad notifications sent through the NumberEditManager singleton reach a
 * NumberEditVM's LiveData, and stop reaching it once the view model's store is cleared. The view
 * model is built through a ViewModelProvider on a private store, and the test expects that
 * clearing that store cuts it off from later notifications.
 */
package com.global.indiatalk.call.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dial pad edits fan out through the manager to the view model that the dial screen observes. */
@RunWith(RobolectricTestRunner.class)
public class NumberEditManagerTest {

    @Test
    public void keyPressesReachTheViewModelUntilItIsCleared() {
        ViewModelStore store = new ViewModelStore();
        // The owner lambda hands back this one local store, so the view model's lifetime is tied
        // to it alone.
        ViewModelStoreOwner owner = () -> store;
        NumberEditVM vm = new ViewModelProvider(owner,
                new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()))
                .get(NumberEditVM.class);

        NumberEditManager.getInstance().notifyAddNum("7");
        NumberEditManager.getInstance().notifyDeleteOneNum(true);
        assertEquals("7", vm.getAddNumLiveData().getValue());
        assertEquals(Boolean.TRUE, vm.getDeleteOneNumLiveData().getValue());

        // Clearing the store calls the view model's onCleared; after that, notifyClear must leave
        // the clear LiveData unset (null) rather than true.
        store.clear();
        NumberEditManager.getInstance().notifyClear(true);
        assertNull(vm.getClearNumLiveData().getValue());
    }
}
