#ifndef PROGRAMSPECIFICFUNCTIONS_H
#define PROGRAMSPECIFICFUNCTIONS_H

/* Functions used only by this motion program. */
void ProgramSpecificFunctionsInit(void);

#endif
