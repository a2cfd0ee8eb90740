/*
 * An empty package-private interface with no members, usable only inside this package.
 */
package com.telrivex.artproject.ui.activity.contract;

interface SplashActivityContract {
}
