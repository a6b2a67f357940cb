package com.edu24.data.server.integration;

/** The credit points (integration) API. */
public interface IntegrationApi {
}
