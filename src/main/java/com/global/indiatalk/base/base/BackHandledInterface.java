package com.global.indiatalk.base.base;

/**
 * Interface to be implemented by any Activity that wants to propagate back key clicks to its
 * CreditBaseDialogFragment.
 */

public interface BackHandledInterface {

    /**
     * This method will be called to set the selected fragment.
     *
     * @param selectedFragment
     *            the fragment selected
     */
    public void setSelectedFragment(CreditBaseDialogFragment selectedFragment);

    /**
     * This method will be called to hide the selected fragment.
     *
     * @param selectedFragment
     *            the fragment hide
     */
    void hideSelectedFragment(CreditBaseDialogFragment selectedFragment);
}
