/*
 * Declares the checks an authorization object must answer for measurements, schedules, coordinate
 * state and events, agents, agent groups and task queues. Every method except
 * canRetrievePrivateAgentGroups returns nothing and signals denial by throwing
 * AuthorizationException, so guarded work must come after the call. Some checks receive an account
 * name to judge; the others take no argument or, for usage, a pair of counts.
 */
package com.appdynamics.synthetic.authentication;

import com.appdynamics.eum.auth.authorization.AuthorizationException;

public interface SynthAuthorization {

    /**
     * Implementations receive the account being acted on; NoSynthAuthorization ignores it and
     * always throws.
     */
    void assertCanCreateMeasurement(String accountName) throws AuthorizationException;

    void assertCanLoadAllMeasurements() throws AuthorizationException;

    void assertCanLoadMeasurement(String accountName) throws AuthorizationException;

    void assertCanUpdateMeasurement(String accountName) throws AuthorizationException;

    void assertCanPurgeMeasurements() throws AuthorizationException;

    void assertCanUploadMeasurementScreenshot() throws AuthorizationException;

    void assertCanDownloadMeasurementScreenshot(String accountName) throws AuthorizationException;

    /**
     * Takes no account, so it can judge only the state the implementation already holds.
     */
    void assertAccountAuthorized() throws AuthorizationException;

    void assertCanCalculateScheduledDemand() throws AuthorizationException;

    void assertCanLoadAllSchedules() throws AuthorizationException;

    void assertCanLoadSchedule(String accountName) throws AuthorizationException;

    void assertCanDeleteSchedule(String accountName) throws AuthorizationException;

    void assertCanUpdateSchedule(String accountName) throws AuthorizationException;

    void assertCanUpdateScheduleState(String accountName) throws AuthorizationException;

    void assertCanCreateSchedule(String accountName) throws AuthorizationException;

    void assertCanReadAllCoordinateStates(String accountName) throws AuthorizationException;

    void assertCanReadCoordinateState(String accountName) throws AuthorizationException;

    void assertCanCreateCoordinateState(String accountName) throws AuthorizationException;

    void assertCanUpdateCoordinateState(String accountName) throws AuthorizationException;

    void assertCanDeleteCoordinateState(String accountName) throws AuthorizationException;

    void assertCanCreateCoordinateEvent(String accountName) throws AuthorizationException;

    void assertCanReadCoordinateEvent(String accountName) throws AuthorizationException;

    void assertCanDeleteCoordinateEvent(String accountName) throws AuthorizationException;

    void assertCanReadAllCoordinateEvent(String accountName) throws AuthorizationException;

    void assertCanPurgeSchedules() throws AuthorizationException;

    void assertCanRetrieveAccountLimits(String accountName) throws AuthorizationException;

    /**
     * Quota checks share their exception type with permission checks, so a caller sees both kinds
     * of refusal the same way.
     */
    void assertShouldAllowMoreSyntheticTime() throws AuthorizationException;

    /**
     * Receives the units already in use and the extra units requested as separate ints; the
     * interface fixes no unit, range or sign for either.
     */
    void assertShouldAllowMorePrivateSyntheticUsage(int unitsBeingUsed, int additionalUnitsRequired) throws AuthorizationException;

    void assertCanReadNetworkProfile() throws AuthorizationException;

    void assertCanReadDeviceEmulationProfile() throws AuthorizationException;

    void assertCanReadConfigurationState() throws AuthorizationException;

    /**
     * Takes no argument, unlike assertCanCreateMeasurement, which names the account.
     */
    void assertCanCreateMeasurementForAgent() throws AuthorizationException;

    void assertCanRetrieveAllLocationWork() throws AuthorizationException;

    void assertCanRetrieveLocationWork() throws AuthorizationException;

    /**
     * The agent methods name an owning account, while the agent-group methods below name the
     * current principal's account.
     */
    void assertCanCreateAgent(String owningAccount) throws AuthorizationException;

    void assertCanRetrieveAllAgents() throws AuthorizationException;

    void assertCanRetrieveAgent(String owningAccount) throws AuthorizationException;

    void assertCanUpdateAgent(String owningAccount) throws AuthorizationException;

    void assertCanDeleteAgent(String owningAccount) throws AuthorizationException;

    void assertCanUploadMeasurementResult(String owningAccount) throws AuthorizationException;

    void assertCanUpdateMeasurementStatus() throws AuthorizationException;

    void assertCanStoreAgentGroup(String currentPrincipalAccount) throws AuthorizationException;

    void assertCanRetrievePublicAgentGroups() throws AuthorizationException;

    void assertCanRetrievePrivateAgentGroups() throws AuthorizationException;

    void assertCanRetrieveAgentGroup(String currentPrincipalAccount) throws AuthorizationException;

    void assertCanDeleteAgentGroup(String currentPrincipalAccount) throws AuthorizationException;

    void assertCanReadAgentTaskQueue() throws AuthorizationException;

    void assertCanClearAgentTaskQueue() throws AuthorizationException;

    void assertCanUpdateAgentTaskQueue() throws AuthorizationException;

    void assertCanReadAgentGroupTaskQueue() throws AuthorizationException;

    void assertCanClearAgentGroupTaskQueue() throws AuthorizationException;

    void assertCanUpdateAgentGroupTaskQueue() throws AuthorizationException;

    void assertCanReadAllAgentGroupTaskQueue() throws AuthorizationException;

    /**
     * Takes the account that owns the task, unlike the queue checks above, which take no argument.
     */
    void assertCanDeleteIndividualTaskFromQueue(String taskOwnerAccountName) throws AuthorizationException;

    /**
     * Boolean counterpart of assertCanRetrievePrivateAgentGroups, for callers that branch instead
     * of catching an exception.
     */
    boolean canRetrievePrivateAgentGroups();
}
