package com.calnovo.app.issue.campaign.presentation;

/** Sets CampaignIssueListActivity's injected members, for the DI graph. */
public final class CampaignIssueListActivityMembersInjector {
  private CampaignIssueListActivityMembersInjector() {
  }

  public static void injectPresenter(CampaignIssueListActivity instance, CampaignIssueListPresenter presenter) {
    instance.presenter = presenter;
  }
}
