/*
 * Holds the duration of each phase of one entry; every phase starts at -1, the floor @Min(-1)
 * allows, so a phase absent from the JSON stays -1 instead of reading as 0.
 */
package com.appdynamics.synthetic.harformat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.constraints.Min;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HarEntryTimings {
    @Min(-1)
    public long blocked;
    @Min(-1)
    public long dns;
    @Min(-1)
    public long connect;
    @Min(-1)
    public long send;
    @Min(-1)
    public long wait;
    @Min(-1)
    public long receive;
    @Min(-1)
    public long ssl;

    public String comment;

    {
        blocked = -1;
        dns = -1;
        connect = -1;
        send = -1;
        wait = -1;
        receive = -1;
        ssl = -1;
    }
}
