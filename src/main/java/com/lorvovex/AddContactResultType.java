package com.lorvovex;

import com.elvitor.protocol.LoginResult;

final class AddContactResultType extends com.b.a.c.a_2<LoginResult>
{
    final AddContactTask task;

    AddContactResultType(AddContactTask addcontacttask)
    {
        task = addcontacttask;
    }
}
