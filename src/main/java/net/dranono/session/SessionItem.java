package net.dranono.session;

public interface SessionItem {
}
