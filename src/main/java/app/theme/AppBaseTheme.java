/*
 * Final subclass that adds nothing to DashboardViewModel and inherits all of its behavior
 * unchanged.
 */
package app.theme;

import app.base.DashboardViewModel;

public final class AppBaseTheme extends DashboardViewModel {
}
