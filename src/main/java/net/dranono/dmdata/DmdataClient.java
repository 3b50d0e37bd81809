package net.dranono.dmdata;

public class DmdataClient {
}
