/*
 * An empty final subclass of DashboardViewModel that adds no members.
 */
package model.extra;

import app.base.DashboardViewModel;

public final class BaseAdapterImpl extends DashboardViewModel {
}
